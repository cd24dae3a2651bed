/*
 * One desk of the 150-seat table-tag screen: its desk number, whether its name card is switched on
 * and whether its chair is hidden.
 */
package com.velvara.meeting.bean

class TableTag150Bean(val id: Int, var isOpen: Boolean, var isHide: Boolean)
