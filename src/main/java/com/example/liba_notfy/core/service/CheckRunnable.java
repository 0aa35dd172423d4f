package com.example.liba_notfy.core.service;

import android.app.Service;

import com.example.liba_notfy.core.NotifyChecker;
import com.example.liba_notfy.state.NotifyStateUtil;

/**
 * 守护服务的检查任务：通知可用时检查一次到时的本地通知。
 */
class CheckRunnable implements Runnable {

    private final Service service;

    CheckRunnable(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        NotifyStateUtil.init();
        if (NotifyStateUtil.isEnabled(service)) {
            NotifyChecker.getInstance().check(service);
        }
    }
}
