/*
 * One guest seat of the seat-configuration strips. status is "0" for an empty seat, "1" for a seat
 * with a guest sitting on it and "2" for a guest in the on-stage list who has no seat yet.
 */
package com.velvara.meeting.bean

class GuestSeatStatusBean(var guestName: String, var status: String, var userId: String)
