/*
 * ARouter provider contract whose implementations supply one action, toLogin.
 */
package com.velvara.common.net.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface INetworkProvider extends IProvider {
    void toLogin();
}
