/*
 * Builds every request's DataObject as an HTMLDataObject from the conversation's uploaded files,
 * parameters, request and response and the servlet context; the configuration argument is not
 * used.
 */
package nl.quarara.esp.dataobject;

import javax.servlet.ServletContext;

import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPConversation;

/**
 * Makes the DataObject of a request.
 */
public abstract class DataObjectFactory
{
  public static DataObject createDataObject(Configuration configuration, ESPConversation conversation, ServletContext context)
  {
    return new HTMLDataObject(conversation.getFileMap(), conversation.getParameterMap(), conversation.getRequest(), conversation.getResponse(),
        context);
  }
}
