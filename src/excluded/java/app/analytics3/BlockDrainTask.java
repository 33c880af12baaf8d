/*
 * Timer task that keeps taking due blocks from the shared BlockScheduler and runs them one after
 * another, stopping when none is due or when a block throws.
 */
package app.analytics3;

import app.logging.LogUtil;

import java.util.TimerTask;

public final class BlockDrainTask extends TimerTask {
    @Override
    public final void run() {
        while (true) {
            try {
                DeadlineBlock pollDueBlock = BlockScheduler.pollDueBlock();
                if (pollDueBlock != null) {
                    pollDueBlock.block.execute();
                } else {
                    return;
                }
            } catch (Exception e) {
                LogUtil.logError("Error on GA thread");
                e.printStackTrace();
                return;
            }
        }
    }
}
