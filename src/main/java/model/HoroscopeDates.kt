package model

/** The three scores of a horoscope, each in [0.35, 1). */
data class HoroscopeDates(val health: Float, val love: Float, val career: Float)
