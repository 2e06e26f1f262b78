package com.fenmelio.appconsent.core.exception

/**
 * Exception thrown when no internet connection is available
 */
class NoConnectivityException : RuntimeException("No internet connection available")
