package com.brasavo.listeners;

public interface DataListener {
    public void getCAllback(Object object);

}
