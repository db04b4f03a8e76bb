package net.dorbetix.scoping.ui.details

import app.horoscope.ForecastPeriod
import model.Sign

/** The sign and range that the "next range" card opens. */
data class RangeSelection(val sign: Sign, val period: ForecastPeriod)
