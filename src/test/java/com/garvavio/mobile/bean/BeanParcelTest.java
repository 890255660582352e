/*
 * Checks that several feed and profile beans survive a Parcel round trip with their fields intact.
 * This covers nested beans: a post's author, and a post shared inside a recommendation or a detail
 * page. `roundTrip` writes each bean with its own writeToParcel and reads it back through the
 * matching CREATOR. Each assertion then compares the copy's fields with the values set before
 * writing.
 */
package com.garvavio.mobile.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanParcelTest {

    /** Writes the bean to a parcel and reads it back through its CREATOR, as an intent or saved state does. */
    static <T extends Parcelable> T roundTrip(T bean, Parcelable.Creator<T> creator) {
        // Each call takes its own Parcel from the pool and returns it with recycle once the copy
        // has been read.
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Reading must start at the beginning; without resetting the position, createFromParcel
        // would read past the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void beansKeepEveryFieldThroughAParcel() {
        FileBean file = new FileBean();
        file.url = "a.png";
        file.size = 2048;
        FileBean fileCopy = roundTrip(file, FileBean.CREATOR);
        assertEquals(Integer.valueOf(2048), fileCopy.size);
        // width is never set, so the copy must keep it null; a boxed Integer that read back as 0
        // would fail here.
        assertNull(fileCopy.width);
        assertEquals("a.png", fileCopy.url);

        UserInfo author = new UserInfo();
        author.nickname = "球迷";
        PostsBean post = new PostsBean();
        post.title = "转发的帖子";
        post.user = author;
        // The nickname can only survive if PostsBean writes its nested UserInfo into the parcel as
        // well.
        assertEquals("球迷", roundTrip(post, PostsBean.CREATOR).user.nickname);

        PostsRecommendBean recommend = new PostsRecommendBean();
        recommend.user = author;
        // The recommendation nests both a user and a whole post, so both nested beans are checked
        // after the copy.
        recommend.share = post;
        recommend.liked = true;
        PostsRecommendBean recommendCopy = roundTrip(recommend, PostsRecommendBean.CREATOR);
        assertEquals("球迷", recommendCopy.user.nickname);
        assertEquals("转发的帖子", recommendCopy.share.title);

        PostDetailInfoBean detail = new PostDetailInfoBean();
        detail.share = post;
        assertEquals("转发的帖子", roundTrip(detail, PostDetailInfoBean.CREATOR).share.title);

        MoventsForumBean forum = new MoventsForumBean();
        forum.logo = "logo.png";
        // posts_count is compared with an int literal, while FileBean.size above is compared as an
        // Integer.
        forum.posts_count = 3;
        MoventsForumBean forumCopy = roundTrip(forum, MoventsForumBean.CREATOR);
        assertEquals("logo.png", forumCopy.logo);
        assertEquals(3, forumCopy.posts_count);
    }
}
