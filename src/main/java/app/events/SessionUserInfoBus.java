/*
 * Shares one PublishSubject of UserInfo across the process: push hands each value to the current
 * subscribers of asObservable, and later subscribers get no earlier values.
 */
package app.events;

import com.garvavio.mobile.bean.UserInfo;

import rx.subjects.PublishSubject;

public class SessionUserInfoBus {

    private volatile static SessionUserInfoBus instance;
    private PublishSubject<UserInfo> subject = null;

    private SessionUserInfoBus(){
        subject = PublishSubject.create();
    }

    /**
     * Double-checked locking; the volatile field makes other threads see the instance only after
     * its constructor has finished.
     */
    public static SessionUserInfoBus getInstance(){
        if(instance == null){
            synchronized(SessionUserInfoBus.class){
                if(instance == null){
                    instance = new SessionUserInfoBus();
                }
            }
        }
        return instance;
    }

    public rx.Observable<UserInfo> asObservable(){
        return subject.asObservable();
    }

    public void push(UserInfo event){
        if(subject != null){
            subject.onNext(event);
        }
    }
}
