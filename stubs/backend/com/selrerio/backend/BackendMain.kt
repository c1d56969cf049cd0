// Stand-in for the app's backend, run by hand: starts BackendServer on the port given (default 8099,
// 0 = any free port) and serves until the process is stopped.
package com.selrerio.backend

object BackendMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = BackendServer().start(args.firstOrNull()?.toInt() ?: 8099)
        println("Backend stand-in serving at ${server.baseUrl}")
        Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        Thread.currentThread().join()
    }
}
