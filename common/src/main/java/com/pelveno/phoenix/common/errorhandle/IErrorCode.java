/*
 * Holds the integer error codes as compile-time constants, which any implementing or importing
 * type can use directly. Interface fields are implicitly public, static and final, so the mixed
 * modifier order on these lines changes nothing. Values are not kept in numeric order and fall
 * into the 601xx, 602xx, 603xx, 604xx, 605xx and 607xx bands. No value repeats, so each code
 * identifies exactly one constant.
 */
package com.pelveno.phoenix.common.errorhandle;

/**
 * 错误码接口
 */
public interface IErrorCode {
    /**
     * 参与方不合法
     */
    public static final int ERROR_CODE_INVALID_PARTICIPANT = 60302;

    /**
     * app权限不足
     */
    public static final int ERROR_CODE_INSUFFICIENT_APP_AUTHORITY = 60303;

    /**
     * 锁状态变更失败
     */
    public final static int ERROR_CODE_FILE_LOCK_STATUS_CHANGE_FAILED = 60313;

    /**
     * 客户端配置不存在
     */
    public final static int ERROR_CODE_CLIENT_CONFIGURE_NOT_EXIST = 60314;
    /**
     * Placed among the 603xx codes, but its value is 60599, in the 605xx band; check the whole
     * list, not just neighbours, before choosing a new value.
     */
    public final static int ERROR_CODE_SESSION_NOT_EXIST = 60599;

    /**
     * 参与方状态更新失败
     */
    public final static int ERROR_CODE_PARTICIPANT_STATUS_UPDATE_FAILED = 60318;

    /**
     * 参与方身份变更失败
     */
    public final static int ERROR_CODE_PARTICIPANT_TRANSFORM_FAILED = 60319;

    public static final int ERROR_CODE_INVALID_USER_OPERATION = 60539;

    /**
     * VM not available.
     */
    public static final int ERROR_CODE_VM_NOT_AVAILABLE = 60540;

    /**
     * VM not support file format
     */
    public static final int ERROR_CODE_VM_NOT_SUPPORT_FILE_FORMAT = 60541;

    /**
     * 释放VM失败
     */
    public static final int ERROR_CODE_VM_FAILED_TO_RELEASE = 60543;

    public static final int ERROR_CODE_VM_FAILED_TO_REQUEST = 60544;

    public static final int ERROR_CODE_PROXY_NOT_AVAILABLE = 60548;
    public static final int ERROR_CODE_MCU_NOT_AVAILABLE = 60549;

    public static final int ERROR_CODE_EXCEED_MAX_NUMBER_RECENT_SESSION = 60554;

    public static final int ERROR_CODE_EXCEED_MAX_NUMBER_ALIVE_SESSION = 60555;

    public static final int ERROR_CODE_PREPARE_SAMBA_FAILED = 60556;

    public static final int ERROR_CODE_EXCCEED_MAX_USER_ALLOWED = 60557;

    /**
     * 60404 is in the 604xx band, unlike the 605xx codes around it.
     */
    public static final int ERROR_CODE_THIRD_SYSTEM_AUTH_FAILED = 60404;

    public static final int ERROR_CODE_CALL_EAAS_FAILED = 60560;

    public static final int ERROR_CODE_NO_SUCH_RESOURCE = 60561;

    /**
     * From here on the codes jump back to the 601xx, 602xx and 607xx bands, so position in this
     * file says nothing about value.
     */
    public static final int ERROR_CODE_INVALID_USERNAME_PASSWORD = 60121;

    public static final int ERROR_CODE_APP_NOT_EXIST = 60101;

    public static final int ERROR_CODE_APP_ALREADY_EXIST = 60103;

    public static final int ERROR_CODE_APP_CLIENT_ALREADY_EXIST = 60202;

    public static final int ERROR_CODE_INVALID_MEETING_STATUS = 60703;

    public static final int ERROR_CODE_MEETING_NOT_EXIST = 60704;

    public static final int ERROR_CODE_MISSING_MEETING_PRIVILEDGE = 60705;

}
