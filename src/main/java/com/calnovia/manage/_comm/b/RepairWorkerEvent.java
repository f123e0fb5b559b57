/*
 * Pairs a flag with a repair worker from EventPublisher.postRepairWorker. Nothing here links the
 * two, so either flag value may come with any worker, null included.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.result.RepairWorkerResult;

public class RepairWorkerEvent {

    private boolean flag;
    private RepairWorkerResult.RepairWorkerBean worker;

    public RepairWorkerEvent(boolean flag, RepairWorkerResult.RepairWorkerBean worker) {
        this.flag = flag;
        this.worker = worker;
    }

    public RepairWorkerResult.RepairWorkerBean getWorker() {
        return worker;
    }

    public boolean getFlag() {
        return flag;
    }
}
