package app.events;

import rx.subjects.PublishSubject;

/**
 * Process-wide bus that publishes Boolean events to the subscribers of
 * {@link #asObservable()}; events are sent with {@link #push(Boolean)}.
 */
public class BooleanEventBus {

    /**
     * volatile lets the unlocked first check in getInstance never see a half-constructed bus.
     */
    private volatile static BooleanEventBus instance;
    private PublishSubject<Boolean> subject = null;

    private BooleanEventBus(){
        subject = PublishSubject.create();
    }

    public static BooleanEventBus getInstance(){
        if(instance == null){
            synchronized(BooleanEventBus.class){
                if(instance == null){
                    instance = new BooleanEventBus();
                }
            }
        }
        return instance;
    }

    public rx.Observable<Boolean> asObservable(){
        return subject.asObservable();
    }

    /**
     * Subscribers attached after this call never see the event, because a PublishSubject replays
     * nothing.
     */
    public void push(Boolean event){
        if(subject != null){
            subject.onNext(event);
        }
    }

}
