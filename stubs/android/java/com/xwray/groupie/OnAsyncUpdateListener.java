// Stand-in for Groupie's OnAsyncUpdateListener (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

/** Told when GroupAdapter.updateAsync has put its new groups in place. */
public interface OnAsyncUpdateListener {

    void onUpdateComplete();
}
