/*
 * Only onSuccess must be written; errors and the loading hooks do nothing unless overridden.
 */
package com.dalsator.video_yygs.MVP;

/**
 * What PublicPersenter reports to, on the main thread. type is the one the request was sent with.
 */
public interface PublicView {
    void onSuccess(String data, int type);

    default void onError(Throwable t) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
