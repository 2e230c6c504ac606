/*
 * Callback signalling that a generation run was cancelled.
 */
package com.example.kydzremotegenerator.callback;

/**
 * 生成过程取消监听
 */
public interface GenerationDoCancelCallback {
    void generationDidCanceled();
}
