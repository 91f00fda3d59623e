/*
 * Holds the most recent ad model of one type, or null when no model is held.
 */
package app.ad.holder;

import app.ad.model.AdModel;

import org.jetbrains.annotations.Nullable;

public abstract class ModelHolder<Model extends AdModel> {
    @Nullable public Model model;
}
