/*
 * Robolectric test of StLogger, reading what it wrote through ShadowLog to check that a message is
 * written only when it passes both the logger's own level and the global level.
 */
package com.elvatro.newspaper;

import static org.junit.Assert.assertEquals;

import com.elvatro.newspaper.utils.StLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StLoggerTest {

	@After
	public void resetGlobalLevel() {
		// The global level is static and shared by all tests, so it is set back to ALL after each
		// one.
		StLogger.setGlobalLogLevel(StLogger.LOG_LEVEL_ALL);
	}

	/**
	 * Joins the tag's logged messages in order, separated by single spaces.
	 */
	private static String written(String tag) {
		StringBuilder messages = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.append(item.msg).append(' ');
		}
		return messages.toString().trim();
	}

	@Test
	public void writesOnlyAtOrAboveBothLevels() {
		StLogger logger = StLogger.instance("T", StLogger.LOG_LEVEL_DEBUG);
		logger.v("v1");
		logger.d("d1");
		StLogger.setGlobalLogLevel(StLogger.LOG_LEVEL_WARN);
		logger.i("i2");
		logger.w("w2");
		StLogger.setGlobalLogLevel(StLogger.LOG_LEVEL_NO);
		logger.e("e3");
		StLogger.setGlobalLogLevel(StLogger.LOG_LEVEL_ALL);
		StLogger.instance("T", StLogger.LOG_LEVEL_NO).e("e4");

		// v1 is below DEBUG, i2 below WARN, e3 is blocked by the global NO and e4 by its
		// instance's NO, which leaves only d1 and w2.
		assertEquals("d1 w2", written("T"));
	}
}
