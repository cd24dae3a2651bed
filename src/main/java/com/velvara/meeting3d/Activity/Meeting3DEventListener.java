/*
 * Callback that delivers Client2App events from the meeting client to the app.
 */
package com.velvara.meeting3d.Activity;

import com.velvara.meeting3d.Notify.Client2App;

public interface Meeting3DEventListener {

    int eExit = 0;//退出会议

    void OnClientEvent(Client2App client2App);
}
