// Stands in for the OpenInstall SDK (com.fm.openinstall.listener.AppInstallAdapter): receives the
// data of the link the app was installed through.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
