package app.ad.web.event;

import org.jetbrains.annotations.NotNull;

public interface WebEventListener {

    void onShow();

    void onClose();

    void onClick();

    void onProgress(int progress);

    void onMessage(@NotNull String message);

}
