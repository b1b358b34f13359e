/*
 * Plain holder pairing a Disposable with a BehaviorProcessor of ProcessorEvent values.
 */
package o;

import io.reactivex.processors.BehaviorProcessor;

public class ProcessorHolder {
    public io.reactivex.disposables.Disposable timeSource;
    public BehaviorProcessor<ProcessorEvent> processor;
}
