package unnamed

/** The period the statistics cover: a number of days back, this week, month or year, or all time. */
enum class ZoomMode { CONTINUOUS, WEEK, MONTH, YEAR, LIFETIME }
