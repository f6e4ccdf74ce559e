/*
 * Holds shared string constants: OAuth parameter names, JSON field names that the response parsers
 * read, and relative paths of the app, VM, image and session services. All are public static
 * final, so callers read them without an instance.
 */
package com.pelveno.phoenix.eaas.service.core.common;

public class Constants {

    /**
     * OAuth type and grant strings; OAUTH_TYPE and GRANT_TYPE hold parameter names, while the
     * other two hold plain literal values.
     */
    public final static  String OAUTH_TYPE_CLIENT="Client";

    public final static  String GRANT_TYPE_THIRD_PARTY="thirdParty";

    public final static  String OAUTH_TYPE="type";

    public final static  String GRANT_TYPE="grant_type";

    /**
     * Relative path with no host; it ends in /oauth/token like EAAS_CLIEnt_AUTH_URL, but under a
     * different service prefix.
     */
    public final static  String OAUTH_TOKEN_URL="/uz-auth/oauth/token";//授权地址

    /**
     * These hold parameter key names only, not credential values.
     */
    public final static  String CLIENT_SECRET="client_secret";

    public final static  String CLIENT_ID="client_id";

    /**
     * JSON key that AuthResponseParse reads the token from.
     */
    public final static  String PARAM_ACCESS_TOKEN="access_token";

    /**
     * APP 变更
     */
    public final static String EAAS_APP_CHANGE_API_URL="/eaas-appmgr/api/app/";
    /**
     * APP 关系维护
     */
    public final static String EAAS_APP_RELATION_API_URL="/eaas-appmgr/api/app/client/center";
    /**
     * IMAGE
     */
    public final static String EAAS_IMAGE_API_URL="/eaas-vmmgr/api/image/";
    /**
     * NETWORK
     */
    public final static String EAAS_NETWORK_API_URL="/eaas-vmmgr/api/network";
    /**
     * SESSION
     */
    public final static String EAAS_SESSIONMGR_START_SESSION_API_URL="/eaas-sessionmgrv3/api/session/start";

    /**
     * VM
     */
    public final static String EAAS_VM_API_URL="/eaas-vmmgr/api/vm";

    /**
     * VMCACHE
     */
    public final static String EAAS_VMCACHE_API_URL="/eaas-vmmgr/api/vmcache";

    /**
     * VMCACHE CHANGES
     */
    public final static String EAAS_VMCACHECHANGE_API_URL="/eaas-vmmgr/api/vmcache";

    /**
     * VMCACHE
     */
    public final static String EAAS_VMCACHE_API_ROOT_PATH="/eaas-vmmgr/api/vmcache/";

    /***
     * SESSIONMGR
     */
    public final static String EAAS_SESSIONMGR_URL="/eaas-sessionmgrv3";

    /**
     * CANCEL SESSION
     */
    public final static String EAAS_SESSIONMGR_CANCEL_API_URL="/eaas-sessionmgrv3/api/session/cancel";

    /**
     * 加入会话
     */
    public final static String EAAS_SESSIONMGR_JOIN_SESSION_API_URL="/eaas-sessionmgrv3/api/session/join";
    /**
     * 重新连接会话
     */
    public final static String EAAS_SESSIONMGR_RECONNECT_SESSION_URL="/eaas-sessionmgrv3/api/session/reconnect";
    /**
     * 关闭会话
     */
    public final static String EAAS_SESSIONMGR_CLOSE_SESSION_URL="/eaas-sessionmgrv3/api/session/close";
    /**
     * 查询会话
     */
    public final static String EAAS_SESSIONMGR_QUERY_SESSION_URL="/eaas-sessionmgrv3/api/session/query";

    /**
     * 获取APP
     */

    public final static String EAAS_IMAGE_APP_QUERY_URL="/eaas-vmmgr/api/app";
    /**
     * CREATE IMAGE APP
     */
    public final static String EAAS_IMAGE_APP_CREATE_URL="/eaas-vmmgr/api/app";

    /**
     * Same path text as the image app query and create constants above, so all three resolve to
     * the same endpoint.
     */
    public final static String EAAS_IMAGE_APP_ROOT_URL="/eaas-vmmgr/api/app";

    /**
     * Key that parseErrorMsg reads the error text from; any value type is stored through
     * String.valueOf.
     */
    public final static  String PARAM_MESSAGE="message";

    /**
     * Key for the error code; parseErrorMsg casts its value to Integer, so a code sent as a JSON
     * string would fail there.
     */
    public final static  String ERROR_CODE="errorCode";

    /**
     * App manager paths without a trailing slash, unlike EAAS_APP_ROOT_URL.
     */
    public final static String EAAS_GET_ALL_APP_URL="/eaas-appmgr/api/app/all";

    public final static String EAAS_GET_APP_CONFIG_LIST_URL="/eaas-appmgr/api/app/config/list";

    /**
     * Token path under the client token service, separate from the OAUTH_TOKEN_URL path.
     */
    public final static String EAAS_CLIEnt_AUTH_URL="/eaas-clienttoken/oauth/token";

    /**
     * Same text as EAAS_APP_CHANGE_API_URL, including the trailing slash.
     */
    public final static String EAAS_APP_ROOT_URL="/eaas-appmgr/api/app/";

    /**
     * Another app manager path under the same prefix as EAAS_APP_RELATION_API_URL.
     */
    public final static String EAAS_CHECK_APP_CLIENT_URL="/eaas-appmgr/api/app/client/authority/check";
    /**
     * APP CONFIG
     */
    public final static String EAAS_APP_CONFIG_ROOT_URL="/eaas-appmgr/api/app/config";

}
