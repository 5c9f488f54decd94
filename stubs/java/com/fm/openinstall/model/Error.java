// Stands in for the OpenInstall SDK (com.fm.openinstall.model.Error): why a wake-up could not be
// read. This stand-in never fails, so it is never made.
package com.fm.openinstall.model;

public class Error {
}
