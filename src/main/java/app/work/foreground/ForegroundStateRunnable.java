/*
 * Looks up one work spec by id in the work database. When the spec is found and its b() check
 * passes, it is recorded in the processor's map and set, and the updated set is handed to
 * processor.B.
 */
package app.work.foreground;

import androidx.work.impl.WorkDatabase;

import i2.p_2;
import i2.r_2;

public class ForegroundStateRunnable implements Runnable {
    public final androidx.work.impl.foreground.a_2 processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStateRunnable(androidx.work.impl.foreground.a_2 processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        p_2 workSpec = ((r_2) this.workDatabase.u()).i(this.workSpecId);
        // An unknown id yields null, and nothing is recorded.
        if (!(workSpec == null) && workSpec.b()) {
            // The map, the set and the hand-off change together under the processor's w lock, so
            // other code that holds that lock sees them consistently.
            synchronized (this.processor.w) {
                this.processor.z.put(this.workSpecId, workSpec);
                this.processor.A.add(workSpec);
                androidx.work.impl.foreground.a_2 processor = this.processor;
                processor.B.b(processor.A);
            }
        }
    }
}
