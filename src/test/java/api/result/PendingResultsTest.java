package api.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.calls.StatusPendingResult;

@RunWith(RobolectricTestRunner.class)
public class PendingResultsTest {

    static final class Held implements Result, Releasable {
        final Status status;
        boolean released;

        Held(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public void release() {
            released = true;
        }
    }

    static final class Recorder<R extends Result> extends ResultCallbackBase<R> {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onSuccess(R result) {
            calls.add(result);
        }

        @Override
        public void onFailure(Status status) {
            calls.add(status);
        }
    }

    /** A pending result hands its result to the callback: success to onSuccess, failure to onFailure with release. */
    @Test
    public void callbackRoutesSuccessAndFailure() {
        Held ok = new Held(new Status(0, null));
        PrecomputedResult<Held> okPending = new PrecomputedResult<>(null, ok);
        Recorder<Held> okCallback = new Recorder<>();
        okPending.setResultCallback(okCallback);
        okPending.setResult(ok);
        assertEquals(List.of(ok), okCallback.calls);
        assertEquals(false, ok.released);

        // Forced to fail, a precomputed result still completes with its own result.
        Held failed = new Held(new Status(13, "error"));
        PrecomputedResult<Held> failing = new PrecomputedResult<>(null, failed);
        Recorder<Held> failCallback = new Recorder<>();
        failing.setResultCallback(failCallback);
        failing.forceFailureUnlessReady(new Status(15, "timeout"));
        assertEquals(List.of(failed.status), failCallback.calls);
        assertTrue(failed.released);
    }

    @Test
    public void forcedFailureOfEachPendingResult() {
        StatusPendingResult statusResult = new StatusPendingResult(null);
        List<Status> heard = new ArrayList<>();
        statusResult.addStatusListener(heard::add);
        Status timeout = new Status(15, "timeout");
        statusResult.forceFailureUnlessReady(timeout);
        assertEquals(List.of(timeout), heard);

        assertThrows(UnsupportedOperationException.class,
                () -> new UnsupportedPendingResult<Status>(null).forceFailureUnlessReady(timeout));
    }
}
