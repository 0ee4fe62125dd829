package com.evbelor.scales.model.bean

/**
 * 登录返回信息
 */
class LoginInfo
