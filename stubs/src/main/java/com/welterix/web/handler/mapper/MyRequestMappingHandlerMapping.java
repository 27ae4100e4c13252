package com.welterix.web.handler.mapper;

import com.welterix.web.handler.annotation.DeleteMapping;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.handler.annotation.PutMapping;

import java.lang.reflect.Method;
import java.util.Locale;

import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * Stand-in for the in-house web framework's request mapping. Spring's own mapping annotations work
 * as usual; a method with a welterix mapping gets the path
 * class part + method part: the class part is the class-level @RequestMapping if there is one, else
 * the camel-case words of the class name without "Controller", lower case, joined by "/"
 * (WebNewsController -> /web/news); the method part is the annotation's value if given, else the
 * method name followed by /{name} for each @PathVariable in parameter order.
 */
public class MyRequestMappingHandlerMapping extends RequestMappingHandlerMapping {

    private final DefaultParameterNameDiscoverer nameDiscoverer = new DefaultParameterNameDiscoverer();

    @Override
    protected RequestMappingInfo getMappingForMethod(Method method, Class<?> handlerType) {
        RequestMethod requestMethod;
        String value;
        if (method.isAnnotationPresent(GetMapping.class)) {
            requestMethod = RequestMethod.GET;
            value = method.getAnnotation(GetMapping.class).value();
        } else if (method.isAnnotationPresent(PostMapping.class)) {
            requestMethod = RequestMethod.POST;
            value = method.getAnnotation(PostMapping.class).value();
        } else if (method.isAnnotationPresent(PutMapping.class)) {
            requestMethod = RequestMethod.PUT;
            value = method.getAnnotation(PutMapping.class).value();
        } else if (method.isAnnotationPresent(DeleteMapping.class)) {
            requestMethod = RequestMethod.DELETE;
            value = method.getAnnotation(DeleteMapping.class).value();
        } else {
            return super.getMappingForMethod(method, handlerType);
        }
        String path = classPath(handlerType) + (StringUtils.hasText(value) ? methodPath(value) : methodPath(method));
        return RequestMappingInfo.paths(path).methods(requestMethod).options(getBuilderConfiguration()).build();
    }

    private String classPath(Class<?> handlerType) {
        RequestMapping mapping = AnnotatedElementUtils.findMergedAnnotation(handlerType, RequestMapping.class);
        if (mapping != null && mapping.path().length > 0) {
            return methodPath(mapping.path()[0]);
        }
        String name = handlerType.getSimpleName().replaceAll("Controller$", "");
        return "/" + name.replaceAll("([a-z0-9])([A-Z])", "$1/$2").toLowerCase(Locale.ROOT);
    }

    private String methodPath(String value) {
        return value.startsWith("/") ? value : "/" + value;
    }

    private String methodPath(Method method) {
        StringBuilder path = new StringBuilder("/").append(method.getName());
        for (int i = 0; i < method.getParameterCount(); i++) {
            MethodParameter parameter = new MethodParameter(method, i);
            PathVariable pathVariable = parameter.getParameterAnnotation(PathVariable.class);
            if (pathVariable == null) {
                continue;
            }
            String name = StringUtils.hasText(pathVariable.value()) ? pathVariable.value() : pathVariable.name();
            if (!StringUtils.hasText(name)) {
                parameter.initParameterNameDiscovery(nameDiscoverer);
                name = parameter.getParameterName();
            }
            path.append("/{").append(name).append('}');
        }
        return path.toString();
    }
}
