package com.dorvobex.purplesdk.sdknums

/** Stored by name (app/database/migrations/ReminderStatusLookup). */
enum class PSReminderStatus {
    SCHEDULED,
    DONE
}
