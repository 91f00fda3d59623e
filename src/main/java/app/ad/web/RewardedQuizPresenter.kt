package app.ad.web

import app.ad.unit.BaseAdUnit
import app.ad.web.callback.AdWebViewClient
import app.ad.web.callback.WebLoadCallback
import app.ad.web.event.JsAdBridge
import app.ad.web.event.WebEventListener
import io.zenderex.android.adUnit.rewarded.RewardedQuiz
import io.zenderex.android.adUnit.rewarded.RewardedQuizListener
import io.zenderex.android.common.error.ZendeRexError

/**
 * Maps web and load events to the rewarded listener and the shown state of the view.
 */
internal class RewardedQuizPresenter(private val view: AdWebController) : AdLoadCallback,
    WebEventListener, WebLoadCallback {

    private val unit: BaseAdUnit<RewardedQuizListener> = RewardedQuiz.instance
    private var state: LoadState = LoadState.LOADING

    /**
     * The bridge and client are registered before the first load, so events from that load reach
     * this presenter.
     */
    init {
        registerJsListener()
        registerListener()
        loadAd()
    }

    override fun onStart() {
        loadAd()
    }

    override fun onFinish() {
        unit.listener?.onClose()
        // The model is cleared before the view closes, so a later show does not show the same ad
        // again.
        unit.dataSource.holder.model = null
        view.close()
    }

    override fun onShow() {
        unit.listener?.onStart()
    }

    override fun onError() {
        unit.listener?.onStartFailed(ZendeRexError.SomeErrorOccurred)
    }

    override fun onClosed() {
        // Closing from the page ends the ad just like the close button.
        onFinish()
    }

    override fun onReward(amount: Int) {
        // The amount is passed on unchanged.
        unit.listener?.onReward(amount)
    }

    override fun onCallToAction(url: String) {
        unit.listener?.onCallToAction()
        // The listener is told about the call to action before the view leaves the current page.
        view.openUrl(url)
    }

    override fun onLoadSucceed() {
        // The page finishes after its errors too, so an error reported during this load stays.
        if (state != LoadState.ERROR) {
            state = LoadState.LOADED
            notifyState()
        }
    }

    override fun onLoadFailed() {
        // Errors reported after the ad has loaded are ignored.
        if (state != LoadState.LOADED) {
            state = LoadState.ERROR
            notifyState()
        }
    }

    private fun registerJsListener() {
        view.setHandler(JsAdBridge(this))
    }

    private fun registerListener() {
        view.setWebViewClient(AdWebViewClient(this))
    }

    private fun notifyState() {
        view.setState(state)
    }

    private fun loadAd() {
        // A model's id is its HTML, so this shows the ad held by the data source.
        view.loadHtml(unit.dataSource.holder.model?.id ?: "")
        state = LoadState.LOADING
        notifyState()
    }
}
