/*
 * Filters android.util.Log calls through two thresholds: a static level shared by every instance
 * and a per-instance level fixed at creation. A message is written only when its level is at or
 * above both thresholds. Each write method returns Log's result, or 0 when filtered out. The able
 * checks let callers skip building a message string that would be dropped.
 */
package com.elvatro.newspaper.utils;

import android.util.Log;

public class StLogger {

	/**
	 * Levels rise with severity, from 1 to 7; a threshold of 7 filters every message, since the
	 * highest message level is 6.
	 */
	public static final int LOG_LEVEL_ALL = 1;
	public static final int LOG_LEVEL_VERBOSE = 2;
	public static final int LOG_LEVEL_DEBUG = 3;
	public static final int LOG_LEVEL_INFO = 4;
	public static final int LOG_LEVEL_WARN = 5;
	public static final int LOG_LEVEL_ERROR = 6;
	public static final int LOG_LEVEL_NO = 7;

	/**
	 * Static and shared: one setGlobalLogLevel call changes filtering for all loggers at once.
	 */
	private static int sGlobalLogLevel = LOG_LEVEL_ALL;

	private int mLocalLogLevel;

	private String mTag = "FP-Main";

	private StLogger(String tag, int logLevel) {
		this.mTag = tag;
		this.mLocalLogLevel = logLevel;
	}

	/**
	 * Each call makes a new instance; equal tags do not share a logger.
	 */
	public static StLogger instance(String tag, int logLevel) {
		return new StLogger(tag, logLevel);
	}

	public static void setGlobalLogLevel(int logLevel) {
		sGlobalLogLevel = logLevel;
	}

	private boolean isLoggerAble(int msgLevel) {
		// For a local level of DEBUG (3) with the global level at ALL (1), a debug message passes
		// (1≤3 and 3≤3), but a verbose one fails (3≤2 is false).
		return (sGlobalLogLevel <= msgLevel) && (mLocalLogLevel <= msgLevel);
	}

	public boolean vable() {
		return isLoggerAble(LOG_LEVEL_VERBOSE);
	}

	public boolean dable() {
		return isLoggerAble(LOG_LEVEL_DEBUG);
	}

	public boolean iable() {
		return isLoggerAble(LOG_LEVEL_INFO);
	}

	public boolean wable() {
		return isLoggerAble(LOG_LEVEL_WARN);
	}

	public boolean eable() {
		return isLoggerAble(LOG_LEVEL_ERROR);
	}

	/**
	 * Each write method repeats the isLoggerAble check inline for its own level.
	 */
	public int v(String msg) {
		return ((sGlobalLogLevel <= LOG_LEVEL_VERBOSE)
				&& (mLocalLogLevel <= LOG_LEVEL_VERBOSE)) ? Log.v(mTag, msg)
				: 0;
	}

	public int v(final String msg, Throwable tr) {
		return ((sGlobalLogLevel <= LOG_LEVEL_VERBOSE)
				&& (mLocalLogLevel <= LOG_LEVEL_VERBOSE)) ? Log
				.v(mTag, msg, tr) : 0;
	}

	public int d(final String msg) {
		return ((sGlobalLogLevel <= LOG_LEVEL_DEBUG)
				&& (mLocalLogLevel <= LOG_LEVEL_DEBUG)) ? Log.d(mTag, msg) : 0;
	}

	public int d(final String msg, Throwable tr) {
		return ((sGlobalLogLevel <= LOG_LEVEL_DEBUG)
				&& (mLocalLogLevel <= LOG_LEVEL_DEBUG)) ? Log
				.d(mTag, msg, tr) : 0;
	}

	public int i(final String msg) {
		return ((sGlobalLogLevel <= LOG_LEVEL_INFO)
				&& (mLocalLogLevel <= LOG_LEVEL_INFO)) ? Log.i(mTag, msg) : 0;
	}

	public int i(final String msg, Throwable tr) {
		return ((sGlobalLogLevel <= LOG_LEVEL_INFO)
				&& (mLocalLogLevel <= LOG_LEVEL_INFO)) ? Log
				.i(mTag, msg, tr) : 0;
	}

	public int w(final String msg) {
		return ((sGlobalLogLevel <= LOG_LEVEL_WARN)
				&& (mLocalLogLevel <= LOG_LEVEL_WARN)) ? Log.w(mTag, msg) : 0;
	}

	public int w(final String msg, Throwable tr) {
		return ((sGlobalLogLevel <= LOG_LEVEL_WARN)
				&& (mLocalLogLevel <= LOG_LEVEL_WARN)) ? Log
				.w(mTag, msg, tr) : 0;
	}

	public int e(final String msg) {
		return ((sGlobalLogLevel <= LOG_LEVEL_ERROR)
				&& (mLocalLogLevel <= LOG_LEVEL_ERROR)) ? Log.e(mTag, msg) : 0;
	}

	public int e(final String msg, Throwable tr) {
		return ((sGlobalLogLevel <= LOG_LEVEL_ERROR)
				&& (mLocalLogLevel <= LOG_LEVEL_ERROR)) ? Log
				.e(mTag, msg, tr) : 0;
	}
}
