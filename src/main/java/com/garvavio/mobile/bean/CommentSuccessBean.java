/*
 * Holds a comment record of id, content, like_count, liked, reply and created_at, plus a UserBean
 * in User and a CirclepostsBean in circleposts, all private behind getters and setters. Two nested
 * classes describe those parts, and CirclepostsBean in turn nests ForumBean and UserBeanX. Only
 * the outer class is Parcelable: writeToParcel and the Parcel constructor move just the six scalar
 * fields in one order, so User and circleposts never cross a Parcel.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentSuccessBean implements Parcelable {

    /**
     * Spelled User with a capital U; getUser and setUser are its only accessors, and it is null in
     * any instance built by CREATOR.
     */
    private UserBean User;
    private CirclepostsBean circleposts;
    private int id;
    private String content;
    private int like_count;
    /**
     * A String, not a boolean; it is parcelled with writeString, so null survives a round trip.
     */
    private String liked;
    private String reply;
    private String created_at;

    /**
     * Leaves every object field null and every int 0 until the setters fill them.
     */
    public CommentSuccessBean() {
    }


    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored CirclepostsBean as is; null when never set or when this object came from
     * a Parcel.
     */
    public CirclepostsBean getCircleposts() {
        return circleposts;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getLiked() {
        // Returns liked as stored, a String whose contents this class never checks.
        return liked;
    }

    public String getReply() {
        return reply;
    }

    /**
     * Returns the field User as stored; there is no field named user at this level.
     */
    public UserBean getUser() {
        return User;
    }

    /**
     * Setters store the value as given, with no checks; null is kept.
     */
    public void setCircleposts(CirclepostsBean circleposts) {
        this.circleposts = circleposts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUser(UserBean User) {
        this.User = User;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, content, like_count, liked, reply and created_at in this order; the Parcel
        // constructor must read the same fields in the same order, and a new parcelled field
        // belongs in both at one position.
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.like_count);
        dest.writeString(this.liked);
        dest.writeString(this.reply);
        dest.writeString(this.created_at);
    }

    /**
     * Nothing for User or circleposts is in the Parcel, so both stay null here.
     */
    protected CommentSuccessBean(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.like_count = in.readInt();
        this.liked = in.readString();
        this.reply = in.readString();
        this.created_at = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates an array
     * of null slots.
     */
    public static final Creator<CommentSuccessBean> CREATOR = new Creator<CommentSuccessBean>() {
        @Override
        public CommentSuccessBean createFromParcel(Parcel source) {
            return new CommentSuccessBean(source);
        }

        @Override
        public CommentSuccessBean[] newArray(int size) {
            return new CommentSuccessBean[size];
        }
    };

    /**
     * Type of the User field: avatar_url, an int id and nickname, private behind accessors; it
     * does not implement Parcelable.
     */
    public static class UserBean {

        private String avatar_url;
        private int id;
        private String nickname;

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Type of circleposts: comment_count, like_count, is_best, is_hot, is_top and id as ints,
     * liked, time and title as strings, a nested ForumBean, a UserBeanX and a List<String> pics.
     */
    public static class CirclepostsBean {

        private int comment_count;
        private ForumBean forum;
        private int id;
        /**
         * is_best, is_hot and is_top stay raw ints; nothing in this class turns them into
         * booleans.
         */
        private int is_best;
        private int is_hot;
        private int is_top;
        private int like_count;
        private String liked;
        private String time;
        private String title;
        private UserBeanX user;
        private List<String> pics;

        /**
         * Getters in this class return the stored values unchanged; no default replaces a null
         * string.
         */
        public int getComment_count() {
            return comment_count;
        }

        public ForumBean getForum() {
            return forum;
        }

        public int getId() {
            return id;
        }

        public int getIs_best() {
            return is_best;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getLike_count() {
            return like_count;
        }

        public String getLiked() {
            return liked;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public UserBeanX getUser() {
            return user;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * object.
         */
        public List<String> getPics() {
            return pics;
        }

        /**
         * Keeps the caller's list reference, so later changes by the caller show through getPics.
         */
        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setForum(ForumBean forum) {
            this.forum = forum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_best(int is_best) {
            this.is_best = is_best;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser(UserBeanX user) {
            this.user = user;
        }

        /**
         * Inside CirclepostsBean this nested ForumBean shadows the package-level ForumBean, so the
         * forum field uses this type, which adds logo, follow_count and posts_count and has an int
         * id.
         */
        public static class ForumBean {

            private String created_at;
            private String follow_count;
            private int id;
            private String logo;
            private String name;
            private String posts_count;

            /**
             * follow_count and posts_count come back as Strings here, while CircleInfoBean keeps
             * its counts as ints.
             */
            public String getCreated_at() {
                return created_at;
            }

            public String getFollow_count() {
                return follow_count;
            }

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getPosts_count() {
                return posts_count;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setFollow_count(String follow_count) {
                this.follow_count = follow_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosts_count(String posts_count) {
                this.posts_count = posts_count;
            }
        }

        /**
         * Type of the user field: fifteen private fields, all Strings except the int id, each with
         * one getter and one setter.
         */
        public static class UserBeanX {

            /**
             * Counts such as article_count, comment_count and fans_count are Strings here, so
             * callers must parse them before any arithmetic.
             */
            private String article_count;
            private String avatar_url;
            private String comment_count;
            private String created_at;
            private String day;
            private String fans_count;
            private String follow_count;
            private String followd;
            private String gender;
            private int id;
            /**
             * moblie is spelled the same in the field, getMoblie and setMoblie, so a rename must
             * change all three.
             */
            private String moblie;
            private String nickname;
            /**
             * remember_token is held and returned like any other string field, with no special
             * handling.
             */
            private String remember_token;
            private String signature;
            private String username;

            public String getArticle_count() {
                return article_count;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDay() {
                return day;
            }

            public String getFans_count() {
                return fans_count;
            }

            public String getFollow_count() {
                return follow_count;
            }

            public String getFollowd() {
                return followd;
            }

            public String getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getMoblie() {
                return moblie;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRemember_token() {
                return remember_token;
            }

            public String getSignature() {
                return signature;
            }

            public String getUsername() {
                return username;
            }

            public void setArticle_count(String article_count) {
                this.article_count = article_count;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
            }

            public void setFollow_count(String follow_count) {
                this.follow_count = follow_count;
            }

            public void setFollowd(String followd) {
                this.followd = followd;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMoblie(String moblie) {
                this.moblie = moblie;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRemember_token(String remember_token) {
                this.remember_token = remember_token;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
