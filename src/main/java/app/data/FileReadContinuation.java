/*
 * Holds the state of ReceiptFileCollector.collect while it is suspended. The collector, response
 * body, file and input stream fields hold values that collect needs after it resumes, and label
 * records where to resume. invokeSuspend saves the resume result, flags label and calls collect
 * again with a null value and this object.
 */
package app.data;

import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.Continuation;

public final class FileReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReceiptFileCollector collector;
    public okhttp3.ResponseBody responseBody;
    public File file;
    public FileInputStream inputStream;
    public Object result;
    public int label;
    public final ReceiptFileCollector owner;

    public FileReadContinuation(ReceiptFileCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing 0x80000000 sets only the sign bit, so the lower bits of label that hold the
        // resume point are left unchanged.
        label |= 0x80000000;
        return owner.collect(null, this);
    }
}
