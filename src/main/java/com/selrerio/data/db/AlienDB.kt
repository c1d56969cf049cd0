/*
 * Abstract Room database with no DAO accessors; DataModule builds its single instance.
 */
package com.selrerio.data.db

import androidx.room.RoomDatabase

abstract class AlienDB : RoomDatabase()
