// Stands in for the OpenInstall SDK (com.fm.openinstall.listener.AppWakeUpListener): receives the
// data of the link that woke the app.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppWakeUpListener {

    void onWakeUpFinish(AppData appData, Error error);
}
