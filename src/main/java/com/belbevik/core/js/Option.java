package com.belbevik.core.js;

/**
 * The options of a page's fetch, as far as the file to upload: option.post.file {path, type}.
 */
public class Option {

    private Post post;

    public Post getPost() {
        return post;
    }

    /**
     * The post part of the options, reduced to its file.
     */
    public static class Post {
        private File file;

        public File getFile() {
            return file;
        }
    }

    /** A local file to post, with its MIME type. */
    public static class File {
        private String path;
        private String type;

        public String getPath() {
            return path;
        }

        public String getType() {
            return type;
        }
    }
}
