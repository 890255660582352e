package app.events;

import com.garvavio.mobile.bean.Topic;

import rx.subjects.PublishSubject;

/**
 * Process-wide bus that publishes Topic events to the subscribers of
 * {@link #asObservable()}; events are sent with {@link #push(Topic)}.
 */
public class TopicEventBus {

    private volatile static TopicEventBus instance;
    private PublishSubject<Topic> subject = null;

    private TopicEventBus(){
        subject = PublishSubject.create();
    }

    /**
     * The outer test skips locking once the bus exists. The inner one stops two racing threads
     * from each creating one.
     */
    public static TopicEventBus getInstance(){
        if(instance == null){
            synchronized(TopicEventBus.class){
                if(instance == null){
                    instance = new TopicEventBus();
                }
            }
        }
        return instance;
    }

    public rx.Observable<Topic> asObservable(){
        return subject.asObservable();
    }

    /**
     * Events pushed before anyone subscribes are dropped.
     */
    public void push(Topic event){
        if(subject != null){
            subject.onNext(event);
        }
    }

}
