/*
 * Provides a process-wide publish/subscribe channel. Code posts objects through the single lazily
 * created instance, and each subscriber from observe() gets only items posted after it subscribes,
 * since a PublishSubject replays nothing. toSerialized makes posts from several threads reach
 * subscribers one at a time.
 */
package app.stats;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class EventBus {

    public static volatile EventBus instance = null;
    public Subject<Object, Object> subject = PublishSubject.create().toSerialized();

    /**
     * Returns a subscriber whose callbacks all do nothing, errors included, so subscribing with it
     * never reacts to events.
     */
    public static Subscriber<Object> createEmptySubscriber(){
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object event) {

            }
        };
    }

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the volatile
     * field makes the assigned instance visible to other threads.
     */
    public static EventBus getInstance() {
        if (null == instance) {
            synchronized (EventBus.class) {
                if (null == instance) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }

    public Observable<Object> observe() {
        return subject;
    }
}
