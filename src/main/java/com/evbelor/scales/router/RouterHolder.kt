/*
 * Holds the route path strings for the app's screens as constants in nested objects, so navigation
 * code refers to RouterHolder.X.PATH instead of repeating the literal.
 */
package com.evbelor.scales.router

/**
 * 路由表
 */
object RouterHolder {
    object Splash {
        const val PATH = "/App/Splash" //开屏页
    }

    object Main {
        const val PATH = "/App/Main" //主页
    }

    object PreSortMain {
        const val PATH = "/App/PreSortMain" //主页
    }

    object Login {
        const val PATH = "/App/Login" //登录页
    }

    object SortEntrance {
        const val PATH = "/App/SortEntrance"
    }

    object LoginInvalid {
        const val PATH = "/App/LoginInvalid"
    }

    object Setting {
        const val PATH = "/App/Setting"  //设置页
    }

    object Upgrade {
        const val PATH = "/App/Upgrade" //升级页
    }

    object Error {
        const val PATH = "/App/Error" //错误页
    }

    object LoginSetting {
        const val PATH = "/App/LoginSetting" //登录设置页
    }

    object TaskList {
        const val PATH = "/App/TaskList" //任务列表
    }

    object PreSortTaskList {
        /**
         * The path value differs from the object name (PreTaskList, not PreSortTaskList), so code
         * that navigates here must use this exact string.
         */
        const val PATH = "/App/PreTaskList" //预分拣任务列表
    }
}
