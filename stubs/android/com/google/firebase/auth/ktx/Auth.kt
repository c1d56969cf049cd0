// Stand-in for firebase-auth-ktx's accessor (see ../FirebaseAuth.kt).
package com.google.firebase.auth.ktx

import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
