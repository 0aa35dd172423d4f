/*
 * TypeToken that lets Gson read the ToolBornBean type at runtime.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.liba_power.bean.ToolBornBean

import com.google.gson.reflect.TypeToken

class RequestToolBottomNavbarDataToken:TypeToken<ToolBornBean?>()
