package com.jalvero.shreejaikanhajikephotonew.apiinterface

/**
 * Retrofit service of the app. It declares no call yet, since the wallpaper URLs are built into
 * MainActivity.
 */
interface ApiService
