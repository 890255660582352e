package app.events;

import com.garvavio.mobile.bean.UserInfo;

import rx.subjects.PublishSubject;

/**
 * Process-wide bus that publishes UserInfo events to the subscribers of
 * {@link #asObservable()}; events are sent with {@link #push(UserInfo)}.
 */
public class UserInfoEventBus {

    /**
     * Read outside the lock in getInstance, so it must stay volatile for the double-checked init
     * to publish a fully built bus.
     */
    private volatile static UserInfoEventBus instance;
    private PublishSubject<UserInfo> subject = null;

    private UserInfoEventBus(){
        subject = PublishSubject.create();
    }

    public static UserInfoEventBus getInstance(){
        if(instance == null){
            synchronized(UserInfoEventBus.class){
                if(instance == null){
                    instance = new UserInfoEventBus();
                }
            }
        }
        return instance;
    }

    public rx.Observable<UserInfo> asObservable(){
        return subject.asObservable();
    }

    /**
     * Only current subscribers receive it, and a null event is not filtered out.
     */
    public void push(UserInfo event){
        if(subject != null){
            subject.onNext(event);
        }
    }

}
