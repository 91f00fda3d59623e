/*
 * The three load states a web ad controller can be set to.
 */
package app.ad.web;

public enum LoadState {
    LOADING,
    LOADED,
    ERROR;
}
