package app.stats;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

public class EventBus {

    public static volatile EventBus instance = null;
    public PublishSubject<Object> subject = PublishSubject.create();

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
