package io.fenmelio.appconsent_logger.type

enum class ACLogType(val tag: String) {
    INFO("[INFO]"),
    WARNING("[WARNING]"),
    ERROR("[ERROR]")
}
