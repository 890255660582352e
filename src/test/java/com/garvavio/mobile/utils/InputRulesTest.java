/*
 * Checks input rules from the utils package with plain JUnit: phone and password formats, the
 * parsing of @mentions and #topics# from text, and the cache size label computed from real files
 * in a temporary folder.
 */
package com.garvavio.mobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

public class InputRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(Validator.isPhoneNumber("13800138000"));
        // Ten digits, a leading 2 and a trailing letter each break one part of the rule.
        assertFalse(Validator.isPhoneNumber("1380013800"));
        assertFalse(Validator.isPhoneNumber("23800138000"));
        assertFalse(Validator.isPhoneNumber("1380013800a"));
    }

    @Test
    public void passwordIsSixToThirtyLettersAndDigits() {
        assertTrue(Validator.isValidPassword("abc123"));
        // Five characters is too short, a space is not a letter or digit, and the last string has
        // 31 characters.
        assertFalse(Validator.isValidPassword("abc12"));
        assertFalse(Validator.isValidPassword("abc 123"));
        assertFalse(Validator.isValidPassword("a234567890123456789012345678901"));
    }

    @Test
    public void mentionsAndTopicsAreFoundInOrder() {
        // A mention ends at # as well as at a space, so @Ann#x# gives Ann.
        List<UserModel> users = AtUserParser.parseAtUsers(null, "hi @Tom and @Ann#x# ok");
        assertEquals(2, users.size());
        assertEquals("Tom", users.get(0).getUser_name());
        assertEquals("Ann", users.get(1).getUser_name());
        List<TopicModel> topics = ContentUtils.parseTopics(null, "#A# text #B#");
        assertEquals("A", topics.get(0).getTopicName());
        assertEquals("B", topics.get(1).getTopicName());
        // Null text gives an empty list, not null.
        assertTrue(AtUserParser.parseAtUsers(null, null).isEmpty());
    }

    @Test
    public void cacheSizeTextChangesUnitAtEachThousandTwentyFour() throws Exception {
        File dir = folder.newFolder();
        // An empty folder still prints in KB. Then 1536 bytes is 1.50KB, and adding 3 MB in a
        // subfolder gives 3147264 bytes, 3.0015 MB, printed as 3.00MB, which shows nested files
        // are counted.
        assertEquals("0.00KB", CacheUtils.getCacheSize(dir));
        new RandomAccessFile(new File(dir, "a"), "rw").setLength(1536);
        assertEquals("1.50KB", CacheUtils.getCacheSize(dir));
        File sub = new File(dir, "sub");
        sub.mkdir();
        new RandomAccessFile(new File(sub, "b"), "rw").setLength(3 * 1024 * 1024);
        assertEquals("3.00MB", CacheUtils.getCacheSize(dir));
    }
}
