package model

/** The three scores of a horoscope, each in [0.35, 1). */
data class HoroscopeScores(val health: Float, val love: Float, val career: Float)
