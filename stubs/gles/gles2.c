/* Stand-in for the device's GL ES 2 renderer, with only the functions that libwebviewtexture calls.
 * It hands out texture names from 1 upwards and accepts the uploads; nothing is drawn. */
#include <GLES2/gl2.h>

static GLuint nextTexture = 1;

void glGenTextures(GLsizei n, GLuint *textures) {
    for (GLsizei i = 0; i < n; i++) {
        textures[i] = nextTexture++;
    }
}

void glBindTexture(GLenum target, GLuint texture) {
}

void glTexParameteri(GLenum target, GLenum pname, GLint param) {
}

void glTexImage2D(GLenum target, GLint level, GLint internalformat, GLsizei width, GLsizei height,
                  GLint border, GLenum format, GLenum type, const void *pixels) {
}
