// Stand-in for iFlytek MSC (com.iflytek.cloud) InitListener: the result code of engine start-up (0: ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
