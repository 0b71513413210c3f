/*
 * Lets callers hide the loading state, get the root container and switch tabs.
 */
package com.dordeno.jallarix.picker.callback;

import com.dordeno.jallarix.picker.view.CoordinatorContainer;

public interface PickerLayout {

    void hideLoading();

    CoordinatorContainer getCoordinatorRootView();

    void setTabIndex(int albumId);
}
